package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.base.BaseResultBody;

/**
 * 开户信息实体
 */

public class AccountInfo extends BaseResultBody {
}

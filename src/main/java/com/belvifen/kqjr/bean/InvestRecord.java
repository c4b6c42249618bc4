package com.belvifen.kqjr.bean;

import com.belvifen.kqjr.bean.base.BaseResultBody;

/**
 * 投资记录实体
 */

public class InvestRecord extends BaseResultBody {
}

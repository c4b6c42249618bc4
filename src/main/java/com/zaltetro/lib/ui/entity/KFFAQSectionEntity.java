/*
 * Section id and display text, both set once in the constructor and read through getters only.
 */
package com.zaltetro.lib.ui.entity;

/** 常见问题的一个分类 */
public class KFFAQSectionEntity {

	private String id;
	private String content;

	public KFFAQSectionEntity(String id, String content) {
		this.id = id;
		this.content = content;
	}

	public String getId() {
		return id;
	}

	public String getContent() {
		return content;
	}
}

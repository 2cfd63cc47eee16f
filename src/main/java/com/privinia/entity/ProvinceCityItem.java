/*
 * Plain holder for a province or city id and name, with unchecked getters and setters.
 */
package com.privinia.entity;

/**
 * 省份或城市: id 和名称
 */
public class ProvinceCityItem {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}

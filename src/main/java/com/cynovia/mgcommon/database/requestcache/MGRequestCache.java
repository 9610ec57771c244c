/*
 * ORMLite maps this class to a table and each field to a column named after it, since no tableName
 * or columnName is given; renaming the class or a field changes the schema it reads and writes.
 */
package com.cynovia.mgcommon.database.requestcache;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A cached web-service answer: the request (url, params, headers, body) it answers, the answer,
 * when it was stored (ms) and for how many seconds it stays valid.
 */
@DatabaseTable
public class MGRequestCache {

	/**
	 * Null until the row is created; ORMLite then fills it with the key the database generated.
	 */
	@DatabaseField(generatedId = true)
	private Integer id;
	@DatabaseField
	private String url;
	@DatabaseField
	private String params;
	@DatabaseField
	private String headers;
	@DatabaseField
	private String body;
	@DatabaseField
	private String response;
	/**
	 * Read together with secs: an entry stored at date 1,000,000 with secs 60 stays valid until
	 * 1,060,000 ms.
	 */
	@DatabaseField
	private long date;
	@DatabaseField
	private int secs;
	@DatabaseField
	private String serviceName;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getParams() {
		return params;
	}

	public void setParams(String params) {
		this.params = params;
	}

	public String getHeaders() {
		return headers;
	}

	public void setHeaders(String headers) {
		this.headers = headers;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public int getSecs() {
		return secs;
	}

	public void setSecs(int secs) {
		this.secs = secs;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}
}

/*
 * Keeps cached web service responses in a table through the inherited ORMLite dao, keyed by url,
 * params, headers and body. getQueryObject turns null params, headers and body into empty strings
 * on both save and lookup, so a request saved with a null body is found again by a null body.
 * create overwrites the row with the same key, and selectByRequest hides rows past their lifetime.
 */
package com.cynovia.mgcommon.database.requestcache;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MGRequestCacheDao extends MGBaseDao<MGRequestCache, Integer> {

	private List<MGRequestCache> getCacheList(String url, String params,
			String Headers, String Body) throws SQLException {
		return dao.queryBuilder().where().eq("url", url).and()
				.eq("params", params).and().eq("headers", Headers).and()
				.eq("body", Body).query();
	}

	private MGRequestCache getFirst(String url, String params, String headers,
			String body) throws SQLException {
		return dao.queryBuilder().where().eq("url", url).and()
				.eq("params", params).and().eq("headers", headers).and()
				.eq("body", body).queryForFirst();
	}

	/**
	 * Copies each field into a new object, with null params, headers and body replaced by empty
	 * strings, so the caller's model is left unchanged.
	 */
	private MGRequestCache getRequestToInsert(MGRequestCache request) {
		MGRequestCache domainRequest = new MGRequestCache();
		domainRequest.setBody(getQueryObject(request.getBody()));
		domainRequest.setDate(request.getDate());
		domainRequest.setHeaders(getQueryObject(request.getHeaders()));
		domainRequest.setId(request.getId());
		domainRequest.setParams(getQueryObject(request.getParams()));

		domainRequest.setResponse(request.getResponse());

		domainRequest.setSecs(request.getSecs());
		domainRequest.setUrl(request.getUrl());
		domainRequest.setServiceName(request.getServiceName());
		return domainRequest;
	}

	/**
	 * Class.getName gives the fully qualified name, with nested classes written as Outer$Inner, so
	 * serviceName must hold names in that form for rows to be deleted.
	 */
	public void deleteByWebService(Class<?>... types) throws SQLException {
		ArrayList<String> serviceNames = new ArrayList<String>();
		for (Class<?> type : types) {
			serviceNames.add(type.getName());
		}
		DeleteBuilder<MGRequestCache, Integer> deleteBuilder = dao
				.deleteBuilder();
		deleteBuilder.where().in("serviceName", serviceNames);
		deleteBuilder.delete();
	}

	public List<MGRequestCache> selectBefore(Date date) throws SQLException {
		if (date == null) {
			throw new NullPointerException("date = null");
		}
		if (dao == null) {
			throw new NullPointerException("dao = null");
		}
		// The date column holds epoch milliseconds, so the bound is passed as getTime rather than
		// as a Date.
		return dao.queryBuilder().where().lt("date", date.getTime()).query();
	}

	public MGRequestCache selectByRequest(String url, String params,
			String headers, String body) throws SQLException {
		if (url == null) {
			return null;
		}
		MGRequestCache request = getFirst(url, getQueryObject(params),
				getQueryObject(headers), getQueryObject(body));
		if (request == null) {
			return null;
		}
		// expired entries are not returned
		if (System.currentTimeMillis() - request.getDate() > request
				.getSecs() * 1000) {
			return null;
		}
		return request;
	}

	@Override
	public void create(MGRequestCache model) throws SQLException {
		model = getRequestToInsert(model);
		MGRequestCache cacheToUpdate = getFirst(model.getUrl(),
				getQueryObject(model.getParams()), getQueryObject(model.getHeaders()),
				getQueryObject(model.getBody()));
		// Taking the existing id makes createOrUpdate overwrite that row instead of inserting a
		// second row for the same key.
		if (cacheToUpdate != null) {
			model.setId(cacheToUpdate.getId());
		}
		dao.createOrUpdate(model);
	}

	private String getQueryObject(String body) {
		return (body != null) ? body : "";
	}

}

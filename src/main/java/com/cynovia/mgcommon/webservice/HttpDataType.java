/*
 * Three data formats for web service payloads: plain string, JSON and XML.
 */
package com.cynovia.mgcommon.webservice;

public enum HttpDataType {
    STRING, JSON, XML
}

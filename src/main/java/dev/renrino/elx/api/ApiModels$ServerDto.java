/*
 * Plain holder that pairs a server name with its configuration string.
 */
package dev.renrino.elx.api;

public class ApiModels$ServerDto { public String name; public String base64Config; }

/*
 * Plain holder for session validity, license state and expiry string.
 */
package dev.renrino.elx.api;

public class ApiModels$SessionStatusResponse { public boolean valid; public boolean licenseActive; public String expiresAt; }

/*
 * Plain holder for a login result: token, expiry string and license flag.
 */
package dev.renrino.elx.api;

public class ApiModels$LoginResponse
{
    public String token, expiresAt;
    public boolean licenseActive;
}

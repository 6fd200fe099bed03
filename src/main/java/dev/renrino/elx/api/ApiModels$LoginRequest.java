/*
 * Holds an email and password pair, both set once by the constructor.
 */
package dev.renrino.elx.api;

public class ApiModels$LoginRequest
{
    public String email;
    public String password;

    public ApiModels$LoginRequest(String email, String password)
    {
        this.email = email;
        this.password = password;
    }

}

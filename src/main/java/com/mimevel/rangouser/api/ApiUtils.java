/*
 * Returns a new APIInterface proxy over APIClient's shared Retrofit per call.
 */
package com.mimevel.rangouser.api;

public class ApiUtils {

    private ApiUtils () {
    }

    public static APIInterface getAPIService() {
        return APIClient.getClient().create(APIInterface.class);
    }
}

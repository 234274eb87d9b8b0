package app.co.ezclean.Retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    // The EzClean API server; the setting ezclean.api.url points the app at another one.
    public static final String BASE_URL = "http://localhost:8080/";

    /**
     * Builds a new client and reads the property on each call, so tests can point the app at
     * another server between calls.
     */
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("ezclean.api.url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}

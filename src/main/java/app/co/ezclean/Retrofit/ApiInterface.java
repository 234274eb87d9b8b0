/*
 * Declares the two HTTP calls that Retrofit turns into requests against ApiClient's base URL: a
 * GET of the service list and a form-encoded POST of a booking. The Gson converter parses each
 * reply into its model.
 */
package app.co.ezclean.Retrofit;

import app.co.ezclean.BookClener.BookClearModel;
import app.co.ezclean.CleaningService.PickServiceModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiInterface {

    /**
     * The path is relative, so it resolves under the base URL, which ends in a slash.
     */
    @GET("api/services")
    Call<PickServiceModel> getListOfServices();

    @FormUrlEncoded
    @POST("api/booking")
    Call<BookClearModel> getClearBooked(@Field("service_id") int service_id,
                                        @Field("gender") String gender,
                                        @Field("no_of_cleaners") String no_of_cleaners,
                                        @Field("no_of_hours") String no_of_hours,
                                        @Field("service_date_time") String service_date_time,
                                        @Field("customer_name") String customer_name,
                                        @Field("customer_email") String customer_email,
                                        @Field("customer_mobile_no") String customer_mobile_no,
                                        @Field("customer_address") String customer_address,
                                        @Field("cleaningmaterials") String cleaningmaterials,
                                        @Field("booking_via") String booking_via,
                                        @Field("special_instructions") String special_instructions,
                                        @Field("device_token") String device_token);
}

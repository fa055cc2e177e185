/*
 * Declares the app's backend endpoints as a Retrofit interface; ApiUtils turns it into a live
 * implementation over APIClient's shared Retrofit, and each relative path here is resolved against
 * that base URL. Every method only builds an unexecuted Call, which callers run with execute() or
 * enqueue(), and Gson maps the JSON reply onto the named model type. All requests are POSTs,
 * form-encoded except uploadAttachment, so each @Field name becomes a body key exactly as spelled.
 * Several PHP scripts serve more than one method, told apart only by the action value sent and the
 * model type expected.
 */
package com.mimevel.rangouser.api;

import com.mimevel.rangouser.activity.inviteFriend.InviteFriendListModel;
import com.mimevel.rangouser.activity.inviteFriend.InviteFriendModel;
import com.mimevel.rangouser.models.BookingModel;
import com.mimevel.rangouser.models.DeleteBookingModel;
import com.mimevel.rangouser.models.EditProfileModel;
import com.mimevel.rangouser.models.FCMTokenModel;
import com.mimevel.rangouser.models.GetProfileModel;
import com.mimevel.rangouser.models.InviteCodeModel;
import com.mimevel.rangouser.models.InviteVerifayModel;
import com.mimevel.rangouser.models.JobRealTimeSearchModel;
import com.mimevel.rangouser.models.JobsModel;
import com.mimevel.rangouser.models.MyJobsModel;
import com.mimevel.rangouser.models.OnGoingModel;
import com.mimevel.rangouser.models.PropartyAppontmentModel;
import com.mimevel.rangouser.models.PropertyModel;
import com.mimevel.rangouser.models.PropertyRealTimeSearchModel;
import com.mimevel.rangouser.models.RealTimeSearch;
import com.mimevel.rangouser.models.ServicModel;
import com.mimevel.rangouser.models.ServicSearchModel;
import com.mimevel.rangouser.models.SignUpModel;
import com.mimevel.rangouser.models.UserBookingModel;
import com.mimevel.rangouser.models.VerifyOTpModel;
import com.mimevel.rangouser.models.chat.GetMsgListModel;
import com.mimevel.rangouser.models.chat.SendMessageModel;
import com.mimevel.rangouser.models.enquiry.EnquiryLstModel;
import com.mimevel.rangouser.models.notification.NotificationModel;
import com.mimevel.rangouser.models.safty.FirstListModel;
import com.mimevel.rangouser.models.safty.ResponceStatusModel;
import com.mimevel.rangouser.models.safty.SaftyMyMapLocation;
import com.mimevel.rangouser.models.safty.SaftySearchUserModel;
import com.mimevel.rangouser.models.safty.TrackFriendModel;
import com.mimevel.rangouser.models.safty.TrackingHistoryModel;
import com.mimevel.rangouser.models.service.CatSubCatServiceModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * A returned Call can run only once, so a retry needs clone() or a fresh call to the method.
 */
public interface APIInterface {


    /**
     * Posts action, device id, location text and mobile number, and reads the reply as
     * SignUpModel, the type forgotPassword and loginAPi also return.
     */
    @FormUrlEncoded
    @POST("API/registrationApi.php")
    Call<SignUpModel> getSignUpUser(@Field("action") String action,
                                    @Field("device_id") String device_id,
                                    @Field("location") String location,
                                    @Field("mobile_number") String mobile_number
    );

    /**
     * Reuses SignUpModel; Gson leaves any field missing from this script's JSON at its default, so
     * callers must expect nulls.
     */
    @FormUrlEncoded
    @POST("API/forgotPasswordApi.php")
    Call<SignUpModel> forgotPassword(@Field("action") String action,
                                     @Field("mobile_number") String mobile_number
    );


    /**
     * Sends the OTP under the key otpvalue; VerifyOTpModel is also the reply type of
     * createPassword and resendOtp.
     */
    @FormUrlEncoded
    @POST("API/otpVerificationApi.php")
    Call<VerifyOTpModel> getOtpVerify(@Field("action") String action,
                                      @Field("otpvalue") String otpvalue,
                                      @Field("mobile_number") String mobile_number
    );

    /**
     * Login takes action, number, then password, and reads the reply as SignUpModel like sign-up.
     */
    @FormUrlEncoded
    @POST("API/appLogin.php")
    Call<SignUpModel> loginAPi(@Field("action") String action,
                               @Field("mobile_number") String mobile_number,
                               @Field("password") String password
    );

    /**
     * Posts the token string under the key token together with the mobile number.
     */
    @FormUrlEncoded
    @POST("API/FcmTokenApi.php")
    Call<FCMTokenModel> sendFCMToken(@Field("action") String action,
                                     @Field("mobile_number") String mobile_number,
                                     @Field("token") String token
    );


    /**
     * SearchApi.php backs this and the next two methods; only the action value and the model type
     * differ, so the action passed must suit the type requested.
     */
    @FormUrlEncoded
    @POST("API/SearchApi.php")
    Call<ServicModel> getServicList(@Field("action") String action);

    /**
     * Same script as getServicList, with the reply read as JobsModel.
     */
    @FormUrlEncoded
    @POST("API/SearchApi.php")
    Call<JobsModel> getJobs(@Field("action") String action);

    /**
     * Same script again, with the reply read as PropertyModel.
     */
    @FormUrlEncoded
    @POST("API/SearchApi.php")
    Call<PropertyModel> getProperty(@Field("action") String action);

    /**
     * MyAppliedJobApi.php also serves myAppointment and deleteJob; this variant sends the number
     * and reads MyJobsModel.
     */
    @FormUrlEncoded
    @POST("API/MyAppliedJobApi.php")
    Call<MyJobsModel> myJobsApi(@Field("action") String action,
                                @Field("mobile_number") String mobile_number
    );

    /**
     * Reads appointments as EnquiryLstModel from MyAppoinmentApi.php, the script deleteAppointment
     * also posts to.
     */
    @FormUrlEncoded
    @POST("API/MyAppoinmentApi.php")
    Call<EnquiryLstModel> getAppointMent(@Field("action") String action,
                                         @Field("mobile_number") String mobile_number
    );

    /**
     * Despite its name, this posts to MyAppliedJobApi.php; only the action and
     * PropartyAppontmentModel separate it from myJobsApi.
     */
    @FormUrlEncoded
    @POST("API/MyAppliedJobApi.php")
    Call<PropartyAppontmentModel> myAppointment(@Field("action") String action,
                                                @Field("mobile_number") String mobile_number
    );

    /**
     * Deletes by application_id rather than by number; DeleteBookingModel is the reply of all four
     * delete methods here.
     */
    @FormUrlEncoded
    @POST("API/MyAppliedJobApi.php")
    Call<DeleteBookingModel> deleteJob(@Field("action") String action,
                                       @Field("application_id") String application_id
    );

    /**
     * The key is spelled appoinment_id and is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("API/MyAppoinmentApi.php")
    Call<DeleteBookingModel> deleteAppointment(@Field("action") String action,
                                               @Field("appoinment_id") String appoinment_id
    );

    /**
     * Eleven string fields, so price, coordinates, date and time range are formatted by the
     * caller; Retrofit omits any key whose value is null.
     */
    @FormUrlEncoded
    @POST("API/BookingApi.php")
    Call<BookingModel> bookingApi(@Field("action") String action,
                                  @Field("mobile_number") String mobile_number,
                                  @Field("vendorId") String vendorId,
                                  @Field("serviceId") String serviceId,
                                  @Field("price") String price,
                                  @Field("user_lat") String user_lat,
                                  @Field("user_long") String user_long,
                                  @Field("date") String date,
                                  @Field("time_from") String time_from,
                                  @Field("time_to") String time_to,
                                  @Field("user_curr_address") String user_curr_address
    );

    /**
     * Same location trio as bookingApi, keyed by property_id; the reply reuses BookingModel.
     */
    @FormUrlEncoded
    @POST("API/PropertyAppoinmentApi.php")
    Call<BookingModel> propertyAppointment(@Field("action") String action,
                                           @Field("mobile_number") String mobile_number,
                                           @Field("property_id") String property_id,
                                           @Field("user_lat") String user_lat,
                                           @Field("user_long") String user_long,
                                           @Field("user_curr_address") String user_curr_address
    );

    /**
     * Mirrors propertyAppointment with job_id in place of property_id.
     */
    @FormUrlEncoded
    @POST("API/JobApplicationApi.php")
    Call<BookingModel> applyJobApi(@Field("action") String action,
                                   @Field("mobile_number") String mobile_number,
                                   @Field("job_id") String job_id,
                                   @Field("user_lat") String user_lat,
                                   @Field("user_long") String user_long,
                                   @Field("user_curr_address") String user_curr_address
    );


    @Multipart
    @POST("API/EditProfileApi.php")
    Call<EditProfileModel> uploadAttachment(@Part MultipartBody.Part file,
                                            @Part("action") RequestBody action,
                                            @Part("name") RequestBody name,
                                            @Part("address") RequestBody address,
                                            @Part("email") RequestBody email,
                                            @Part("mobile_number") RequestBody mobile_number,
                                            @Part("phone_number") RequestBody phone_number);


    /**
     * Sends an id under uniq_id plus latitude and longitude as strings.
     */
    @FormUrlEncoded
    @POST("API/InviteFriendApi.php")
    Call<InviteCodeModel> inviteCode(@Field("action") String action,
                                     @Field("mobile_number") String mobile_number,
                                     @Field("uniq_id") String uniq_id,
                                     @Field("latitude") String latitude,
                                     @Field("longitude") String longitude
    );

    /**
     * Sends the code under uniq_code, not the uniq_id key inviteCode uses.
     */
    @FormUrlEncoded
    @POST("API/VerifyInviteCode.php")
    Call<InviteVerifayModel> verifayCode(@Field("action") String action,
                                         @Field("uniq_code") String uniq_code,
                                         @Field("mobile_number") String mobile_number,
                                         @Field("latitude") String latitude,
                                         @Field("longitude") String longitude
    );

    /**
     * Same fields as verifayCode plus a mode string passed through unchanged.
     */
    @FormUrlEncoded
    @POST("API/SafetyMapLogApi.php")
    Call<SaftyMyMapLocation> saftyMApLocation(@Field("action") String action,
                                              @Field("uniq_code") String uniq_code,
                                              @Field("mobile_number") String mobile_number,
                                              @Field("latitude") String latitude,
                                              @Field("longitude") String longitude,
                                              @Field("mode") String mode
    );

    /**
     * Only the action is sent, so the request names no user.
     */
    @FormUrlEncoded
    @POST("API/NotificationApi.php")
    Call<NotificationModel> getNotification(@Field("action") String action);


    //Booking Report...........................

    @FormUrlEncoded
    @POST("API/UserBookingHistoryApi.php")
    Call<UserBookingModel> getBookingHistory(@Field("action") String action,
                                             @Field("mobile_number") String mobile_number
    );

    /**
     * deleteBooking posts to this same script with bookingId instead of the number.
     */
    @FormUrlEncoded
    @POST("API/UserOngoingBookingApi.php")
    Call<OnGoingModel> getOnGoingBooking(@Field("action") String action,
                                         @Field("mobile_number") String mobile_number
    );

    /**
     * Here the key is bookingId; deleteChat and getChat use booking_id.
     */
    @FormUrlEncoded
    @POST("API/UserOngoingBookingApi.php")
    Call<DeleteBookingModel> deleteBooking(@Field("action") String action,
                                           @Field("bookingId") String bookingId
    );

    /**
     * One message: booking id, text under chat, mode and sender number; SendMessageModel is shared
     * with supportApi.
     */
    @FormUrlEncoded
    @POST("API/ChatSupportApi.php")
    Call<SendMessageModel> sendMessage(@Field("action") String action,
                                       @Field("bookingId") String bookingId,
                                       @Field("chat") String chat,
                                       @Field("mode") String mode,
                                       @Field("mobile_number") String mobile_number
    );

    /**
     * Same script as sendMessage but keyed booking_id, so the id's key spelling depends on the
     * method.
     */
    @FormUrlEncoded
    @POST("API/ChatSupportApi.php")
    Call<DeleteBookingModel> deleteChat(@Field("action") String action,
                                        @Field("booking_id") String booking_id
    );

    /**
     * Messages come from a separate script, read as GetMsgListModel.
     */
    @FormUrlEncoded
    @POST("API/GetChatDataApi.php")
    Call<GetMsgListModel> getChat(@Field("action") String action,
                                  @Field("booking_id") String booking_id
    );

    /**
     * A null subject or query drops that key from the body.
     */
    @FormUrlEncoded
    @POST("API/UserSupportApi.php")
    Call<SendMessageModel> supportApi(@Field("action") String action,
                                      @Field("mobile_number") String mobile_number,
                                      @Field("subject") String subject,
                                      @Field("query") String query
    );

    /**
     * Takes mobile_number before action, the reverse of other methods taking both; swapped
     * arguments still compile since both are String.
     */
    @FormUrlEncoded
    @POST("API/GetUserProfileDataApi.php")
    Call<GetProfileModel> getProfile(@Field("mobile_number") String mobile_number,
                                     @Field("action") String action
    );

    /**
     * This and the next two share the signature action, latitude, longitude, id and differ only in
     * script and model.
     */
    @FormUrlEncoded
    @POST("API/RealtimeLocationVendorSerach.php")
    Call<RealTimeSearch> realTimeServicSearchApi(@Field("action") String action,
                                                 @Field("latitude") String latitude,
                                                 @Field("longitude") String longitude,
                                                 @Field("id") String id
    );

    /**
     * Property variant, read as PropertyRealTimeSearchModel.
     */
    @FormUrlEncoded
    @POST("API/RealtimeLocationVendorPropertySearchApi.php")
    Call<PropertyRealTimeSearchModel> realTimePropertySearchApi(@Field("action") String action,
                                                                @Field("latitude") String latitude,
                                                                @Field("longitude") String longitude,
                                                                @Field("id") String id
    );

    /**
     * Job variant, read as JobRealTimeSearchModel.
     */
    @FormUrlEncoded
    @POST("API/RealtimeLocationVendorJobSearchApi.php")
    Call<JobRealTimeSearchModel> realTimeJobSearchApi(@Field("action") String action,
                                                      @Field("latitude") String latitude,
                                                      @Field("longitude") String longitude,
                                                      @Field("id") String id
    );

    /**
     * Action-only request read as CatSubCatServiceModel.
     */
    @FormUrlEncoded
    @POST("API/SubCatBySearchApi.php")
    Call<CatSubCatServiceModel> getServicCatSubCAtList(@Field("action") String action);

    /**
     * Takes password before mobile_number.
     */
    @FormUrlEncoded
    @POST("API/createPasswordApi.php")
    Call<VerifyOTpModel> createPassword(@Field("action") String action,
                                        @Field("password") String password,
                                        @Field("mobile_number") String mobile_number);

    /**
     * An empty keyword still sends the key; null omits it.
     */
    @FormUrlEncoded
    @POST("API/ServiceSearchApi.php")
    Call<ServicSearchModel> servicSearchApi(@Field("action") String action,
                                            @Field("keyword") String keyword
    );

    /**
     * Needs only the number.
     */
    @FormUrlEncoded
    @POST("API/ResendOtpApi.php")
    Call<VerifyOTpModel> resendOtp(@Field("action") String action,
                                   @Field("mobile_number") String mobile_number
    );

    /**
     * The v2 endpoints send no action field; this one keys the number as mobile, not
     * mobile_number.
     */
    @FormUrlEncoded
    @POST("API/v2/get_users_by_mobile.php")
    Call<SaftySearchUserModel> inviteFriendApi(@Field("mobile") String mobile);

    /**
     * Position goes under lat and log, not latitude and longitude, beside a caller-supplied
     * ip_address string.
     */
    @FormUrlEncoded
    @POST("API/v2/connect_user.php")
    Call<InviteFriendModel> connectFriendApi(@Field("sender_user_id") String sender_user_id,
                                             @Field("receive_user_id") String receive_user_id,
                                             @Field("lat") String lat,
                                             @Field("log") String log,
                                             @Field("ip_address") String ip_address
    );

    /**
     * Same fields as connectFriendApi but posted to v2/response_req.php, which
     * friendRequestResponce hits with different keys.
     */
    @FormUrlEncoded
    @POST("API/v2/response_req.php")
    Call<InviteFriendModel> requestUser(@Field("sender_user_id") String sender_user_id,
                                        @Field("receive_user_id") String receive_user_id,
                                        @Field("lat") String lat,
                                        @Field("log") String log,
                                        @Field("ip_address") String ip_address
    );


    /**
     * Reads FirstListModel, whose UserDetail is what FriensListOnClick hands back.
     */
    @FormUrlEncoded
    @POST("API/v2/friend_list.php")
    Call<FirstListModel> getFriendList(@Field("user_id") String user_id);

    /**
     * Reads InviteFriendListModel, whose UserDetail feeds RequestResponceOnClick.
     */
    @FormUrlEncoded
    @POST("API/v2/requested_list.php")
    Call<InviteFriendListModel> requestRequestList(@Field("user_id") String user_id);

    /**
     * Status travels as a string; none of requestUser's keys are sent.
     */
    @FormUrlEncoded
    @POST("API/v2/response_req.php")
    Call<ResponceStatusModel> friendRequestResponce(@Field("response_user_id") String response_user_id,
                                                    @Field("requested_user_id") String requested_user_id,
                                                    @Field("response_status") String response_status);

    /**
     * Sends action and position only; TrackFriendModel is shared with friendTracking.
     */
    @FormUrlEncoded
    @POST("API/VendorLiveLocationApi.php")
    Call<TrackFriendModel> getDefaultLocation(@Field("action") String action,
                                              @Field("latitude") String latitude,
                                              @Field("longitude") String longitude
    );

    /**
     * Adds user_id and a mode string to the position.
     */
    @FormUrlEncoded
    @POST("API/TrackingApi.php")
    Call<TrackFriendModel> friendTracking(@Field("action") String action,
                                          @Field("user_id") String user_id,
                                          @Field("mode") String mode,
                                          @Field("latitude") String latitude,
                                          @Field("longitude") String longitude
    );

    /**
     * History is requested by user_id alone.
     */
    @FormUrlEncoded
    @POST("API/UserTrackingHistoryApi.php")
    Call<TrackingHistoryModel> trackingHistory(@Field("action") String action,
                                               @Field("user_id") String user_id
    );


}

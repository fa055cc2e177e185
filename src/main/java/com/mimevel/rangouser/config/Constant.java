/*
 * Gathers in one place the backend address, the preference key names Config reads and writes, and
 * the script path of each backend call. All members are static, and the path constants are built
 * once when the class loads by joining string pieces. Several differently named constants resolve
 * to the same script path, so the name alone does not say which script a call reaches.
 */
package com.mimevel.rangouser.config;

public class Constant {

  /**
   * Endpoint constants below are host-less paths built from API and, for some, VERSON. For
   * example, FRIEND_LIST is "API/v2/friend_list.php". BASE_URL is the one backend address (API
   * calls and photo URLs); the system property rango.base_url points it elsewhere.
   */
  public static final String BASE_URL = System.getProperty("rango.base_url", "https://backend.example/admin/");
  /**
   * Placed after API only in the six paths from INVITE_FRIEND to FRIEND_REQUEST_RESPONCE, giving
   * for example API/v2/connect_user.php; every other script sits directly under API/.
   */
  public static final String VERSON = "v2/";
  public static final String API = "API/";

  /**
   * These values, except FRAGMENT_STATE, are used by Config as preference keys. Changing one
   * leaves data saved under the old key unread.
   */
  public static String USERID = "user_id";
  public static String FRAGMENT_STATE="";
  public static String MOBILE_NO="mobileNo";
  public static String NAME="name";

  public static String JOINING_DATE="joined_date";
  public static String COUNTYR_CODE="country_code";
  public static String CREATED="created";


  public static String LATITUDE = "latitude";
  public static String LONGITUDE = "longitude";

  public static final String CAT_SUBCAT_LIST = API+"SubCatBySearchApi.php";
  public static final String SERVIC_SEARCH = API+"ServiceSearchApi.php";
  public static final String PROPERTY_SEARCH = API+"RealtimeLocationVendorPropertySearchApi.php";
  public static final String REALTIME_JOB_SEARCH = API+"RealtimeLocationVendorJobSearchApi.php";

  public static final String SAFTY_MAPLOCATION = API+"SafetyMapLogApi.php";

  public static final String VERIFAY_INVITE = API+"VerifyInviteCode.php";
  public static final String APPLY_JOB = API+"JobApplicationApi.php";


  public static final String VENDOR_DEFAULT = API+"VendorLiveLocationApi.php";
  public static final String REALTIME_SERVIC_SEARCH = API+"RealtimeLocationVendorSerach.php";


  public static final String SIGNUP = API+"registrationApi.php";
  public static final String OTPVERIFIY = API+"otpVerificationApi.php";
  public static final String RESEND_OTPVERIFIY = API+"ResendOtpApi.php";

  public static final String CREATEPASSWORD = API+"createPasswordApi.php";

  public static final String INVITE_FRIEND = API+VERSON+"get_users_by_mobile.php";
  public static final String CONNECT_USER = API+VERSON+ "connect_user.php";
  public static final String FRIEND_LIST = API+VERSON+"friend_list.php";
  public static final String REQUEST_LIST = API+VERSON+"requested_list.php";
  /**
   * REQUEST_USER and FRIEND_REQUEST_RESPONCE hold the same path, so both reach one script.
   */
  public static final String REQUEST_USER = API+VERSON+"response_req.php";
  public static final String FRIEND_REQUEST_RESPONCE = API+VERSON+"response_req.php";
  /**
   * LOGIN is unversioned, so it resolves to API/appLogin.php even though it sits right after the
   * v2 paths.
   */
  public static final String LOGIN = API+"appLogin.php";

  public static final String BookingApi = API+"BookingApi.php";
  public static final String SERVIC_LIST = API+ "SearchApi.php";
  public static final String FORGOT_PIN = API+ "forgotPasswordApi.php";
  public static final String FRIEND_TRACK= API+"TrackingApi.php";
  public static final String FCM_TOKEN = API + "FcmTokenApi.php";
  public static final String EDIT_PROFILE = API + "EditProfileApi.php";
  public static final String PROPERTY_APPOINTMENT= API + "PropertyAppoinmentApi.php";

  public static final String GET_PROFILE= API + "GetUserProfileDataApi.php";
  /**
   * The script a constant reaches is set by its string, not its name: DELETE_APPOINTMENT reaches
   * MyAppoinmentApi.php, while MY_APPOINTMENT reaches MyAppliedJobApi.php.
   */
  public static final String DELETE_APPOINTMENT = API + "MyAppoinmentApi.php";
  public static final String SUPPORT = API +"UserSupportApi.php";
  public static final String INVITE = API +"InviteFriendApi.php";
  public static final String GET_CHAT_LIST = API+"GetChatDataApi.php";
  public static final String GET_NOTIFICATION = API + "NotificationApi.php";
  /**
   * SEND_MESSAGE and DELETE_CHAT share one script, as do the three MyAppliedJobApi names below and
   * the two UserOngoingBookingApi names; editing one of these strings moves only that constant.
   */
  public static final String SEND_MESSAGE = API +"ChatSupportApi.php";
  public static final String DELETE_CHAT = API + "ChatSupportApi.php";
  public static final String DELETE_JOB_API = API + "MyAppliedJobApi.php";
  public static final String MY_JOBS = API + "MyAppliedJobApi.php";
  public static final String MY_APPOINTMENT = API + "MyAppliedJobApi.php";


  public static final String ONGOING_BOOKING = API + "UserOngoingBookingApi.php";
  public static final String BOOKIN_DELETE = API + "UserOngoingBookingApi.php";
  public static final String BOOKING_HISTORY = API + "UserBookingHistoryApi.php";
  public static final String TRACKING_HISTORY = API + "UserTrackingHistoryApi.php";


}

package com.mimevel.rangouser;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.mimevel.rangouser.api.APIClient;
import com.mimevel.rangouser.config.Config;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shared set-up of the app's tests: one backend stand-in (stubs/server) per JVM on 127.0.0.1 and a
 * free port, the app pointed at it through the rango.base_url setting, and the server's console
 * kept so a test can read the OTP it "sends by SMS". The JVM is named as Android's, as on a phone,
 * so Retrofit hands its callbacks to the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Kept in the system properties, so test classes in another Robolectric sandbox share it. */
    static final ByteArrayOutputStream CONSOLE;

    static {
        System.setProperty("java.vm.name", "Dalvik");
        if (System.getProperties().get("rango.console") == null) {
            final ByteArrayOutputStream console = new ByteArrayOutputStream();
            System.getProperties().put("rango.console", console);
            final PrintStream out = System.out;
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    synchronized (console) {
                        console.write(b);
                    }
                    out.write(b);
                }
            }, true));
            try {
                Object server = Class.forName("RangoServer").getMethod("start", int.class).invoke(null, 0);
                int port = (Integer) server.getClass().getMethod("port").invoke(server);
                System.setProperty("rango.base_url", "http://127.0.0.1:" + port + "/admin/");
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        CONSOLE = (ByteArrayOutputStream) System.getProperties().get("rango.console");
    }

    /**
     * From now on the app's calls get this HTTP error status with no JSON body, or, for 0, fail as
     * with no connection. Calls already built keep the real server.
     */
    public static void serverFails(final int status) {
        OkHttpClient failing = new OkHttpClient.Builder().addInterceptor(chain -> {
            if (status == 0) {
                throw new IOException("No connection");
            }
            return new okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(status).message("Error").body(ResponseBody.create(MediaType.get("text/plain"), "Error")).build();
        }).build();
        ReflectionHelpers.setStaticField(APIClient.class, "retrofit", APIClient.getClient().newBuilder().client(failing).build());
    }

    @After
    public void serverBack() {
        ReflectionHelpers.setStaticField(APIClient.class, "retrofit", null);
    }

    /** Runs the main looper until the condition holds, while Retrofit answers on its own threads. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        assertTrue("condition not met in time", false);
    }

    /** The last OTP the server printed for this mobile number. */
    public static String lastOtp(String mobile) {
        String text;
        synchronized (CONSOLE) {
            text = CONSOLE.toString();
        }
        Matcher m = Pattern.compile("OTP for " + Pattern.quote(mobile) + ": (\\d+)").matcher(text);
        String otp = null;
        while (m.find()) {
            otp = m.group(1);
        }
        return otp;
    }

    /** Grants location and sets the device's last known position (the fused-location stand-in reads it). */
    public static void setLocation(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Stores a logged-in user in Config, as the login screen does. */
    public static void logIn(String mobile) {
        Config.setMobNo(mobile);
        Config.setLoginStatus(true);
    }
}

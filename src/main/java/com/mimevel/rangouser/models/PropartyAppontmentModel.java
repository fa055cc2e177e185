package com.mimevel.rangouser.models;

/**
 * Return type of the unused myAppointment call. MyAppointmentActivity only declares a list of
 * MyAppoinment, so neither class carries fields.
 */
public class PropartyAppontmentModel {

    /**
     * One property appointment.
     */
    public static class MyAppoinment {
    }
}

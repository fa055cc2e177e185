package com.mimevel.rangouser.service;

// Named only as a field type in HomeActivity; nothing registers or uses it.
public class BootDeviceReceiver {
}

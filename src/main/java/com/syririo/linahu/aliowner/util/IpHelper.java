package com.syririo.linahu.aliowner.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device's IP address for the location reports: the first IPv4 address of an active network
 * interface other than loopback, "" when there is none. The callback is called before getIp
 * returns.
 */
public class IpHelper {

    public interface IpCallback {
        void onIp(String ip);
    }

    public static void getIp(IpCallback callback) {
        // Runs synchronously on the caller's thread.
        callback.onIp(findIp());
    }

    public static void fetchIp(IpCallback callback) {
        getIp(callback);
    }

    private static String findIp() {
        try {
            // getNetworkInterfaces may give null when there are none. Collections.list then throws
            // NullPointerException, which is caught so the result is "".
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // IPv6 addresses are skipped, and the first IPv4 in enumeration order wins.
                    // With Wi-Fi and mobile data both up, either may be returned.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            e.printStackTrace();
        }
        return "";
    }
}

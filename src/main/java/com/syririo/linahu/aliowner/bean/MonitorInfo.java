/*
 * Read-only camera record holding the parts of the play address and a list of channels; unset
 * strings read as null.
 */
package com.syririo.linahu.aliowner.bean;

import java.util.List;

/**
 * A monitor camera of a vehicle, played through EZVIZ as ezopen://deviceCode@open.ys7.com/deviceSerial/channelNo.live.
 */
public class MonitorInfo {

    private String deviceName;
    private String deviceSerial;
    private String deviceCode;
    private String accessToken;
    /**
     * channels is null when unset, so check it before iterating; each Channel supplies the
     * channelNo part of the address.
     */
    private List<Channel> channels;

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    /**
     * One channel of the camera.
     */
    public static class Channel {

        /**
         * An unset channelNo reads as 0.
         */
        private int channelNo;

        public int getChannelNo() {
            return channelNo;
        }
    }
}

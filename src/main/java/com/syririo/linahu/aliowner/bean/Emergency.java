package com.syririo.linahu.aliowner.bean;

/**
 * A repair or emergency task of a vehicle. image holds comma-separated image paths; the server may
 * send the text "null" for a missing image, video or cover.
 */
public class Emergency {

    private int id;
    private int vehicle_type_id;
    private String license_plate;
    private String vehicle_tonnage;
    private String sequence_number;
    private String address;
    /**
     * Coordinates arrive as text and are not parsed or cleaned here.
     */
    private String latitude;
    private String longitude;
    private String create_time;
    private String upload_time;
    /**
     * Only address is cleaned of "null" here; callers of getImage, getVideo and getCover must test
     * for that text themselves.
     */
    private String image;
    private String video;
    private String cover;

    /**
     * The address for display: empty when the server sent none or the text "null".
     */
    public String formatAddress() {
        // The null check comes first so equals never runs on null. "NULL" or blank text is
        // returned unchanged.
        return address == null || address.equals("null") ? "" : address;
    }

    public int getId() {
        return id;
    }

    public int getVehicle_type_id() {
        return vehicle_type_id;
    }

    public String getLicense_plate() {
        return license_plate;
    }

    public String getVehicle_tonnage() {
        return vehicle_tonnage;
    }

    public String getSequence_number() {
        return sequence_number;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getUpload_time() {
        return upload_time;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getCover() {
        return cover;
    }
}

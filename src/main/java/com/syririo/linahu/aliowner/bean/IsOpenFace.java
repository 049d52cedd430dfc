/*
 * Carries two int switches, one for fingerprint and one for face, returned exactly as set; this
 * class neither checks nor interprets their values.
 */
package com.syririo.linahu.aliowner.bean;

public class IsOpenFace {

    private int fingerprint_state;
    private int face_state;

    public int getFace_state() {
        return face_state;
    }

    public int getFingerprint_state() {
        return fingerprint_state;
    }

    public void setFace_state(int face_state) {
        this.face_state = face_state;
    }

    public void setFingerprint_state(int fingerprint_state) {
        this.fingerprint_state = fingerprint_state;
    }
}

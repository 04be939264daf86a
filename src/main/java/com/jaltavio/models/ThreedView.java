package com.jaltavio.models;

import com.google.gson.annotations.SerializedName;

/**
 * The 3-D Secure form that the payment answer carries: the ACS page address and the values posted
 * to it (PaReq, TermUrl, MD, or creq for a challenge).
 */
public class ThreedView {

    @SerializedName("acs_url")
    private String acsUrl;
    @SerializedName("acs_page_req")
    private String acsPageReq;
    /**
     * URL-encoded; the screen decodes it into TermUrl.
     */
    @SerializedName("temp_url")
    private String tempUrl;
    @SerializedName("acs_md")
    private String acsMd;
    @SerializedName("creq")
    private String cReq;

    public String getAcsUrl() {
        return acsUrl;
    }

    public String getAcsPageReq() {
        return acsPageReq;
    }

    public String getTempUrl() {
        return tempUrl;
    }

    public String getAcsMd() {
        return acsMd;
    }

    public String getCReq() {
        return cReq;
    }
}

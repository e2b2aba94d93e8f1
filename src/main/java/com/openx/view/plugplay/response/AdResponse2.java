/*
 * Parses a server response string into a list of creatives and an error state. The string
 * constructor hands the text to AdsResponse2, then copies the first ad unit's creatives into the
 * shared creatives vector, filling each one's record URL on the way. Any failure instead sets the
 * error fields through setError and leaves the vector empty.
 */
package com.openx.view.plugplay.response;

import com.openx.view.plugplay.refresh.AdUtils;

import java.util.Vector;

import org.json.JSONException;

public class AdResponse2 {
	private boolean error;
	private String errorMessage;
	private Vector<Creative> creatives = new Vector<Creative>();
    public AdsResponse2 adsResponse;
    /** The ads the loader built for this response. */
    public java.util.ArrayList<com.openx.view.plugplay.models.Ad2> ads;

    public AdResponse2(java.util.ArrayList<com.openx.view.plugplay.models.Ad2> ads) {
        this.ads = ads;
    }

    public Vector<Creative> getCreatives() {
        return creatives;
    }
    
    /**
     * Only a message that AdUtils.isNotEmpty accepts flags the error, so an empty message leaves
     * isError false.
     */
    private void setError (String errorMessage){
    	if (AdUtils.isNotEmpty(errorMessage)){
			this.error= true;
	    	this.errorMessage = errorMessage;
    	}
    }
    public String getErrorMessage (){
    	return errorMessage;
    }
    public boolean isError(){
    	return error;
    }

	public AdResponse2(String response) {
        StringBuilder err = new StringBuilder();
        try{
        	if (response==null || response.equals("")){	
        		err.append("Bad server response").append(" - " + "AdResponse Json is null");
        		setError(err.toString());
        		return;
        	}
            this.adsResponse = new AdsResponse2(response);
            if (this.adsResponse == null || this.adsResponse.isError() || 
            		this.adsResponse.adUnits == null || this.adsResponse.adUnits.size() < 1) {
            	err.append(this.adsResponse.getErrorMessage());
        		setError(err.toString());
        		return;
            }
            
            // Only the first ad unit is read; creatives of any later units are ignored.
            for(Creative c : this.adsResponse.adUnits.get(0).creatives) {
                // Each creative's record URL is the template with {medium} set to the response
                // medium and {txn_state} set to that creative's timestamp.
                c.recordUrl = this.adsResponse.recordTemplate.replace("{medium}", this.adsResponse.medium);
                c.recordUrl = c.recordUrl.replace("{txn_state}", c.timestamp);
                getCreatives().add(c);
            }

        } catch (JSONException e1) {
        	err.append("Bad server response").append(" - " + response + " Exception: " + e1.getMessage());
    		setError(err.toString());
    		return;
        }

    }

}

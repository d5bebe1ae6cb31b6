package com.idphoto;

/**
 * Stand-in for the vendor ID-photo beauty SDK's FairLevel (the SDK is not served): the beauty
 * levels that the app sends as "fair_level" and edits with its sliders.
 */
public class FairLevel {
    public double facelift;
    public double mouthlarge;
    public double skinsoft;
    public double skinwhite;
    public double coseye;
    public double reyelarge;
    public double leyelarge;

    public double getFacelift() { return facelift; }
    public void setFacelift(double facelift) { this.facelift = facelift; }
    public double getMouthlarge() { return mouthlarge; }
    public void setMouthlarge(double mouthlarge) { this.mouthlarge = mouthlarge; }
    public double getSkinsoft() { return skinsoft; }
    public void setSkinsoft(double skinsoft) { this.skinsoft = skinsoft; }
    public double getSkinwhite() { return skinwhite; }
    public void setSkinwhite(double skinwhite) { this.skinwhite = skinwhite; }
    public double getCoseye() { return coseye; }
    public void setCoseye(double coseye) { this.coseye = coseye; }
    public double getReyelarge() { return reyelarge; }
    public void setReyelarge(double reyelarge) { this.reyelarge = reyelarge; }
    public double getLeyelarge() { return leyelarge; }
    public void setLeyelarge(double leyelarge) { this.leyelarge = leyelarge; }
}

package com.galririx.myapp.cycleViewL;

/**
 * One banner of the home tab: the picture's address and the page it links to.
 */
public class CyclePictureMobile {
    private String advImg;
    private String advUrl;

    public String getAdvImg() {
        return advImg;
    }

    public void setAdvImg(String advImg) {
        this.advImg = advImg;
    }

    public void setAdvUrl(String advUrl) {
        this.advUrl = advUrl;
    }
}

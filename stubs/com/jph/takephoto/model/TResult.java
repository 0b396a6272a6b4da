// Stand-in for TakePhoto (com.jph.takephoto) TResult: the result handed to takeSuccess/takeFail.
package com.jph.takephoto.model;

public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    /**
     * Null in a result given to takeFail.
     */
    public TImage getImage() {
        return image;
    }
}

/*
 * Width and height pair that MainThreadTask sends as a map.
 */
package app.model;

public final class ResultData {
    public final double width;
    public final double height;

    public ResultData(double width, double height) {
        this.width = width;
        this.height = height;
    }
}

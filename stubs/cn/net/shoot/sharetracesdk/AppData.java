// Stands in for cn.net.shoot.sharetracesdk.AppData (install attribution data): the stand-in has none.
package cn.net.shoot.sharetracesdk;

public class AppData {
    /** The parameters the install link carried; null, as no link is traced. */
    public String getParamsData() {
        return null;
    }
}

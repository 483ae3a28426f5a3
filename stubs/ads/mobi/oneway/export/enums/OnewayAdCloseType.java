// Stand-in for the OneWay ad SDK: how a video ended.
package mobi.oneway.export.enums;

public enum OnewayAdCloseType {
    COMPLETED
}

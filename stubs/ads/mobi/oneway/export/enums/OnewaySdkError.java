// Stand-in for the OneWay ad SDK: what went wrong.
package mobi.oneway.export.enums;

public enum OnewaySdkError {
    LOAD_ERROR, SHOW_ERROR
}

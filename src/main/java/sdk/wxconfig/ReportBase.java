/*
 * Base for log reports: tag names the report, and describe supplies its body text.
 */
package sdk.wxconfig;

public abstract class ReportBase {
    public String tag;
    public abstract String describe();
}

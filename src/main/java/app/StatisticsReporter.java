package app;

import com.lib.common.base.SimpleBaseActivity;

/**
 * Base of the screens that a launcher starts directly.
 */
public class StatisticsReporter extends SimpleBaseActivity {
}

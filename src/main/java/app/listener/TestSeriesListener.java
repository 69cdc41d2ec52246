package app.listener;

/** An activity that hosts the test-series screens. */
public interface TestSeriesListener {
}

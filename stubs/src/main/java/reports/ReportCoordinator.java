// Stand-in for a Crashlytics internal (renamed SessionReportingCoordinator); no live code reaches it.
package reports;

public class ReportCoordinator {
}

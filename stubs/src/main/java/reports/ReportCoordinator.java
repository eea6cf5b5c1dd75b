// Stand-in for a Crashlytics internal (renamed SessionReportingCoordinator); no job reaches it.
package reports;

public class ReportCoordinator {
}

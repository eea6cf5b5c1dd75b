// Stand-in for a Firebase internal (renamed); no job reaches it.
package results;

public class OperationResult {
}

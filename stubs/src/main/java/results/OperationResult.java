// Stand-in for a Firebase internal (renamed); no live code reaches it.
package results;

public class OperationResult {
}

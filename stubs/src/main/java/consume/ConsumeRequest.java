// Stand-in for Play Billing's ConsumeParams (renamed consume.ConsumeRequest).
package consume;

public class ConsumeRequest {
    public String token;
}

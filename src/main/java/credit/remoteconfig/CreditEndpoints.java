package credit.remoteconfig;

/**
 * Credit URLs (credit_configuration): the credit and the statement endpoints.
 */
public class CreditEndpoints {

    private String creditEndpoint;
    private String statementEndpoint;

    public String getCreditEndpoint() {
        return creditEndpoint;
    }

    public String getStatementEndpoint() {
        return statementEndpoint;
    }
}

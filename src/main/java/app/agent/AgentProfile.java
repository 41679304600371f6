/*
 * Immutable value holding an employee's name, contact details, server address and company name,
 * with equals, hashCode and toString covering all five fields.
 */
package app.agent;

import Q5.i_2;
import e0.M_2;

public final class AgentProfile {
    public final String employeeName;
    public final String email;
    public final String workNumber;
    public final String serverAddress;
    public final String companyName;

    /**
     * Only employeeName and companyName go through i_2.f; email, workNumber and serverAddress are
     * stored as passed.
     */
    public AgentProfile(String employeeName, String email, String workNumber, String serverAddress, String companyName) {
        i_2.f(employeeName, "employeeName");
        i_2.f(companyName, "companyName");
        this.employeeName = employeeName;
        this.email = email;
        this.workNumber = workNumber;
        this.serverAddress = serverAddress;
        this.companyName = companyName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AgentProfile)) {
            return false;
        }
        AgentProfile that = (AgentProfile) other;
        // Returns false as soon as the i_2.a call for any of the five fields is false, checked in
        // declaration order.
        if (!i_2.a(this.employeeName, that.employeeName) || !i_2.a(this.email, that.email) || !i_2.a(this.workNumber, that.workNumber) || !i_2.a(this.serverAddress, that.serverAddress) || !i_2.a(this.companyName, that.companyName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds a 31-based hash in field order; hashCode is called directly only on employeeName
        // and companyName, the two fields handled by i_2.f in the constructor, while the other
        // three go through M_2.b.
        int result = this.employeeName.hashCode() * 31;
        int result2 = M_2.b(result, 31, this.email);
        int result3 = M_2.b(result2, 31, this.workNumber);
        int result4 = M_2.b(result3, 31, this.serverAddress);
        return result4 + this.companyName.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("AgentProfile(employeeName=");
        stringBuilder.append(this.employeeName);
        stringBuilder.append(", email=");
        stringBuilder.append(this.email);
        stringBuilder.append(", workNumber=");
        stringBuilder.append(this.workNumber);
        stringBuilder.append(", serverAddress=");
        stringBuilder.append(this.serverAddress);
        stringBuilder.append(", companyName=");
        return M_2.i(stringBuilder, this.companyName, ')');
    }
}

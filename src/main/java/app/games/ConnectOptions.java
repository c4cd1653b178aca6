/*
 * Options for the GamesConnect API holding an account name that may be null. Two instances are
 * equal when their account names are equal, including both null.
 */
package app.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class ConnectOptions implements Api.ApiOptions.Optional {
    public final String accountName;

    public ConnectOptions(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            if (obj == this) {
                return true;
            }

            if (obj instanceof ConnectOptions) {
                if (Objects.equal(this.accountName, ((ConnectOptions) obj).accountName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash combines the constant 9 with accountName, so equal options hash alike, as
        // equals requires.
        return Objects.hashCode(9, this.accountName);
    }
}

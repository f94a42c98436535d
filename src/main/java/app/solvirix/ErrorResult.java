/*
 * Carries an exception as a failed ResultState, with equality, hash code and text all taken from
 * that exception.
 */
package app.solvirix;

public final class ErrorResult extends ResultState {
    public final Exception exception;

    public ErrorResult(Exception exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        boolean equal = true;

        if(this == other) {
            return true;
        } else {
            equal = equal && (other instanceof ErrorResult);

            if(!equal) {
                return false;
            } else {
                ErrorResult p = (ErrorResult)other;
                // Exception does not override equals, so unless a subclass does, two results match
                // only when they wrap the same exception instance.
                equal = equal && this.exception.equals(p.exception);

                return equal;
            }
        }
    }

    @Override
    public int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public String toString() {
        return "Error(exception=" + this.exception + ")";
    }

}

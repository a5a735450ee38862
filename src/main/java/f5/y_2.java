/*
 * Class with one public mutable object field.
 */
package f5;

public class y_2 {
    public Object q;
}

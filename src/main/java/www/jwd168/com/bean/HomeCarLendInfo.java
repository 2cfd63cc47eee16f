/*
 * Declares an empty class with no fields or methods.
 */
package www.jwd168.com.bean;

public class HomeCarLendInfo {
}

/*
 * Empty class with no fields or methods.
 */
package mobi.welbelor.vemalecomreader.adapter;

public class Event {
}

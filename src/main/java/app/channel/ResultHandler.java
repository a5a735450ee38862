/*
 * Single-method callback taking one untyped value; analyzeImage passes a lambda as one.
 */
package app.channel;

public interface ResultHandler {
	void handle(Object value);
}

/*
 * Declares an empty public class with no fields or methods.
 */
package es.jaldador.antiplayerspoiler.commands;

public class MainCommand {
}

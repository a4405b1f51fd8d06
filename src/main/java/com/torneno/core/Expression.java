package com.torneno.core;

import com.torneno.core.design.TypeTransformer;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.type.TypeService;
import com.torneno.suiteapi.type.exceptions.InvalidTypeException;

import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts expressions between the form callers write and the form the engine stores, by rewriting
 * their type literals with a {@link TypeTransformer}. The datatypes come from the type service.
 */
public final class Expression {

  private static final String LITERAL_PREFIX = "type!";
  private static final Pattern TYPE_LITERAL = Pattern.compile(Pattern.quote(LITERAL_PREFIX)
          + "(\\d+|\\{[^}]*\\}[\\p{L}_][\\p{L}\\p{N}_.\\-]*)");

  private Expression() {
  }

  /**
   * The form of expression to store. When typeLiterals is not null, it receives the stored type
   * literals.
   */
  public static String storeExpression(String expression, Set<String> typeLiterals, TypeTransformer transformer)
          throws InvalidTypeException {
    return transform(expression, typeLiterals, transformer);
  }

  /**
   * The form of a stored expression to hand to callers.
   */
  public static String retrieveExpression(String expression, TypeTransformer transformer) throws InvalidTypeException {
    return transform(expression, null, transformer);
  }

  private static String transform(String expression, Set<String> typeLiterals, TypeTransformer transformer)
          throws InvalidTypeException {
    if (expression == null) {
      return null;
    }
    Matcher matcher = TYPE_LITERAL.matcher(expression);
    StringBuffer result = new StringBuffer();
    TypeService typeService = null;
    while (matcher.find()) {
      if (typeService == null) {
        typeService = ServiceLocator.getTypeService(ServiceLocator.getAdministratorServiceContext());
      }
      String literal = LITERAL_PREFIX + transformer.transform(matcher.group(1), typeService);
      if (typeLiterals != null) {
        typeLiterals.add(literal);
      }
      matcher.appendReplacement(result, Matcher.quoteReplacement(literal));
    }
    matcher.appendTail(result);
    return result.toString();
  }
}

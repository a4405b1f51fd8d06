/*
 * Calls a public method of the concrete subclass by name, trying up to three signatures in order.
 * The first takes a TypedVariable array plus a service context. The second takes each argument's
 * resolved Java value plus a context, and the third takes each argument as a TypedVariable plus a
 * context. A signature that is not found leads to the next attempt. An attempt that is found but
 * throws stops the search, and its failure is converted to an ExpressionException unless it is
 * already an AppianException.
 */
package com.torneno.suiteapi.expression;

import com.torneno.exceptions.AppianException;
import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.common.exceptions.ExpressionException;
import com.torneno.suiteapi.process.TypedVariable;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TypeClassResolver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.log4j.Logger;

/**
 * Allows for the optional passing of sc to extension functions that expose it. This approach supports the current and
 * the legacy versions of Appian extensions allowing both service contexts to mapped to sc.
 *
 * @deprecated
 */
@Deprecated
public abstract class AbstractExpressionEvaluationServiceImpl implements
        ExpressionEvaluationService {

  private static final String LOG_NAME = AbstractExpressionEvaluationServiceImpl.class.getName();

  private static final Logger LOG = Logger.getLogger(LOG_NAME);

  /**
   * The signature tried first; getMethod needs these exact parameter types, so a method declared
   * with subtypes is not found.
   */
  final Class[] TYPED_VALUE_PARAMETERS = new Class[] { TypedVariable[].class, ServiceContext.class };

  /**
   * {@inheritDoc}
   */
  public final TypedVariable evaluate(String functionName, TypedVariable[] parameters, com.torneno.asl3.servicefw.connect.ServiceContext serviceContext) throws AppianException {
    Class self = getClass();
    try {
      Method m;
      try {
        m = self.getMethod(functionName, TYPED_VALUE_PARAMETERS);
        // Two arguments are given, so the whole array goes to the method as its first parameter
        // and is not spread into separate arguments.
        TypedValue result = (TypedValue) m.invoke(this, (Object [])parameters, (Object)serviceContext);
        if (result == null) return null;
        else return new TypedVariable(result);
      } catch (NoSuchMethodException e) {
        // Null parameters count as zero, so the later lookups look for a method that takes only
        // the context.
        int numParams = parameters != null ? parameters.length : 0;
        Class[] paramTypes = new Class[numParams + 1];
        Object[] paramValues = new Object[numParams + 1];

          TypedVariable tv;
          if (parameters != null) {
            for( int i = 0; i < numParams; i++ ) {
                tv = parameters[i];

                // The Java class comes from each argument's instance type, so two arguments
                // produce, for example, the types [class of arg 0, class of arg 1,
                // ServiceContext].
                paramTypes[i] = TypeClassResolver.getTypeClass(tv.getInstanceType());
                paramValues[i] = tv.getValue();
            }
        }

        // The service context always fills the last slot after the arguments.
        paramValues[numParams] = serviceContext;
        paramTypes[numParams] = ServiceContext.class;
        try{
          m = self.getMethod(functionName, paramTypes);
          return new TypedVariable((TypedValue) m.invoke(this, paramValues));
        }catch(NoSuchMethodException nsme){
          //if we really cannot find the correct method signature, let's try with TypedVariables
          if (parameters != null) {
            // The same arrays are reused, and only the argument slots are overwritten; the context
            // in the last slot stays.
            for( int i = 0; i < numParams; i++ ) {
                tv = parameters[i];
                paramTypes[i] = TypedVariable.class;
                paramValues[i] = tv;
          }
        }
          // If this third lookup also fails, its NoSuchMethodException reaches the outer handler
          // below.
          m = self.getMethod(functionName, paramTypes);
          return new TypedVariable((TypedValue)m.invoke(this, paramValues));
        }
      }
    } catch (NoSuchMethodException nsme) {
      throw new ExpressionException("The passed parameter(s) are incorrect, or the function '" + functionName + "' may be unavailable.", nsme);
    } catch (InvocationTargetException ite) {
      Throwable cause = ite.getCause();
      if (cause != null) {
          // The wrapper is logged before unwrapping, so the full stack of the call stays in the
          // log.
          LOG.info(ite, ite);

        if (cause instanceof AppianException) {
          // It is thrown from a catch clause, so the general catch below does not wrap it again.
          throw (AppianException)cause;
        } else {
          throw new ExpressionException(cause.toString(), cause);
        }
      } else {
          throw new ExpressionException("An error occurred while trying to evaluate the function '" + functionName + "'.", ite);
      }
    } catch  (Exception e) {
        // Catches other failures, such as a ClassCastException when the method returns something
        // that is not a TypedValue.
        throw new ExpressionException("An unexpected error occurred while trying to evaluate the function '" + functionName + "'.", e);
    }
  }
}

/*
 * Builds a handler's pipeline by reflection. For each inheritor it finds the annotation type from
 * the inheritor's generic type and folds the values it finds into one ordered map. It then asks
 * each inheritor that kept a value for a pipe, and sorts the pipes into input and output lists for
 * a SimplePipeline. Inheritors are resolved one at a time in the order given, so that list fixes
 * the order of the map and of the pipes.
 */
package com.weltavia.lettar.inheiritor;

import com.google.common.collect.ImmutableList;
import com.google.common.reflect.TypeToken;
import com.weltavia.lettar.pipe.FlowingRequest;
import com.weltavia.lettar.pipe.Handler;
import com.weltavia.lettar.pipe.InputPipe;
import com.weltavia.lettar.pipe.OutputPipe;
import com.weltavia.lettar.pipe.Pipe;
import com.weltavia.lettar.pipe.Pipeline;
import com.weltavia.lettar.pipe.SimplePipeline;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.util.List;

/**
 * Resolves inheritors over a handler: their values are read from the annotations on its class,
 * then on its {@code handle} method, merged parent-to-child, and turned into pipes.
 */
public final class InheritorResolver {

  private InheritorResolver() {}

  /**
   * Creates the pipeline of a handler. Each pipe goes to the input side if it is an
   * {@link InputPipe} and to the output side if it is an {@link OutputPipe}, in the order of the
   * inheritors.
   *
   * @param handler the handler, whose class and {@code handle} method carry the annotations
   * @param inheritors the inheritors to resolve
   * @return the pipeline
   */
  public static Pipeline createPipeline(Handler handler, List<? extends Inheritor<?, ?>> inheritors) {
    ImmutableList<AnnotatedElement> elements;
    try {
      // getMethod finds the public handle method on the runtime class, so an override that carries
      // annotations is the one read. The class comes first so that the method's values are merged
      // over the class's values.
      elements = ImmutableList.of(
          handler.getClass(), handler.getClass().getMethod("handle", FlowingRequest.class));
    } catch (NoSuchMethodException e) {
      throw new AssertionError("A handler has a handle method", e);
    }
    InheritorMap values = new LinkedInheritorMap();
    for (Inheritor<?, ?> inheritor : inheritors) {
      resolve(inheritor, elements, values);
    }
    InheritorContext context = new InheritorContext();
    ImmutableList.Builder<InputPipe> inputPipes = ImmutableList.builder();
    ImmutableList.Builder<OutputPipe> outputPipes = ImmutableList.builder();
    for (InheritorMap.Entry entry : values) {
      Pipe pipe = entry.getInheritor().createPipe(entry.getOpaqueObject(), context);
      // The two checks are independent, so a pipe that is both an input and an output pipe goes
      // into both lists.
      if (pipe instanceof InputPipe) {
        inputPipes.add((InputPipe) pipe);
      }
      if (pipe instanceof OutputPipe) {
        outputPipes.add((OutputPipe) pipe);
      }
    }
    return SimplePipeline.create(inputPipes.build(), handler, outputPipes.build());
  }

  /**
   * Puts the inheritor's value, merged over the elements given parent first, unless none of them
   * carries its annotation and it is not {@link Required}, or the value is null.
   */
  private static <O, A extends Annotation> void resolve(
      Inheritor<O, A> inheritor, List<AnnotatedElement> elements, InheritorMap values) {
    // Resolves Inheritor's second type parameter as seen from the concrete class, so a subclass of
    // an inheritor still yields the annotation type its parent declared.
    @SuppressWarnings("unchecked")
    Class<A> annotationType = (Class<A>) TypeToken.of(inheritor.getClass())
        .resolveType(Inheritor.class.getTypeParameters()[1])
        .getRawType();
    O value = inheritor.getDefault();
    boolean found = inheritor.getClass().isAnnotationPresent(Required.class);
    for (AnnotatedElement element : elements) {
      // getAnnotationsByType also looks inside container annotations, so repeated annotations on
      // one element arrive together as one list.
      A[] annotations = element.getAnnotationsByType(annotationType);
      if (annotations.length > 0) {
        value = inheritor.inherit(value, inheritor.interpretAnnotations(ImmutableList.copyOf(annotations)));
        found = true;
      }
    }
    if (found && value != null) {
      values.put(inheritor, value);
    }
  }

}

package com.sydarix.pfu.mobile.service.v2.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The cast of a VideoParentEntity: its director and cast members, as CastDetailsDto names them.
 */
@Getter
@Setter
@NoArgsConstructor
public class CastDetails implements Serializable {

  private static final long serialVersionUID = 1L;

  @JsonProperty
  private String director;

  @JsonProperty
  private List<String> castMembers;
}

package com.dorrevex.homeworkmaster.bean;

import com.dorrevex.homeworkmaster.http.Entity.PoemEntity;

/**
 * A single poem as PoemActivity keeps it in a record's response: the JSON of a
 * PoemEntity.ListDTO.
 */
public class PoemListEntity extends PoemEntity.ListDTO {
}

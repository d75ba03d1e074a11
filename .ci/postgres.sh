#!/bin/bash
# Installs Debian's PostgreSQL if missing, starts it, and creates the role and database that the
# data source setting (stubs/.../datasources.properties) points at: localhost:5432/suite, suite/suite.
set -euo pipefail
if ! command -v pg_ctlcluster >/dev/null; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
fi
ver=$(ls /usr/lib/postgresql | sort -n | tail -1)
pg_lsclusters -h | grep -q "^$ver main" || pg_createcluster "$ver" main >/dev/null
pg_ctlcluster "$ver" main start 2>/dev/null || true
for i in $(seq 1 30); do pg_isready -q -h localhost && break; sleep 1; done
su postgres -c "psql -tAc \"select 1 from pg_roles where rolname='suite'\"" | grep -q 1 \
  || su postgres -c "psql -qc \"create role suite login password 'suite' createdb\""
su postgres -c "psql -tAc \"select 1 from pg_database where datname='suite'\"" | grep -q 1 \
  || su postgres -c "createdb -O suite suite"
